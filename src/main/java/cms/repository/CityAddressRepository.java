package cms.repository;

import cms.api.dto.CityAddressDto;

public interface CityAddressRepository extends BaseRepository<CityAddressDto> {
}
