package cms.repository;

import cms.api.dto.TownAddressDto;

public interface TownAddressRepository extends BaseRepository<TownAddressDto> {
}
