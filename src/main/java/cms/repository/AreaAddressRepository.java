package cms.repository;

import cms.api.dto.AreaAddressDto;

public interface AreaAddressRepository extends BaseRepository<AreaAddressDto> {
}
