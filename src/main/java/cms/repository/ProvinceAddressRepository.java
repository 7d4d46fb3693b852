package cms.repository;

import cms.api.dto.ProvinceAddressDto;

public interface ProvinceAddressRepository extends BaseRepository<ProvinceAddressDto> {
}
