INSERT INTO province_address_dto (id, prov_code, prov_name, short_name) VALUES ('1', 'P1', 'Zhejiang', 'ZJ');
INSERT INTO city_address_dto (id, city_code, city_name, short_name, prov_code, province_address_id) VALUES ('11', 'C11', 'Hangzhou', 'HZ', 'P1', '1'), ('12', 'C12', 'Ningbo', 'NB', 'P1', '1');
INSERT INTO area_address_dto (id, area_code, area_name, short_name, city_code, city_address_id) VALUES ('111', 'A111', 'Xihu', 'XH', 'C11', '11');
INSERT INTO town_address_dto (id, town_code, town_name, short_name, area_code, area_address_id) VALUES ('1111', 'T1111', 'Lingyin', 'LY', 'A111', '111');
