CREATE TABLE tbl_school (ID INTEGER PRIMARY KEY, SchoolCode TEXT, SchoolName TEXT);
INSERT INTO tbl_school (ID, SchoolCode, SchoolName) VALUES (1, '460100001', '海口市第一中学');
INSERT INTO tbl_school (ID, SchoolCode, SchoolName) VALUES (2, '460100002', '海口市第二中学');
INSERT INTO tbl_school (ID, SchoolCode, SchoolName) VALUES (3, '460100003', '海口市滨海第九小学');
INSERT INTO tbl_school (ID, SchoolCode, SchoolName) VALUES (4, '460100004', '海口市英才小学');
INSERT INTO tbl_school (ID, SchoolCode, SchoolName) VALUES (5, '460200001', '三亚市第一中学');
INSERT INTO tbl_school (ID, SchoolCode, SchoolName) VALUES (6, '460200002', '三亚市实验小学');
INSERT INTO tbl_school (ID, SchoolCode, SchoolName) VALUES (7, '460300001', '儋州市第一中学');
INSERT INTO tbl_school (ID, SchoolCode, SchoolName) VALUES (8, '460400001', '琼海市嘉积中学');
