package cms.repository;

import cms.api.dto.FloorDto;

public interface FloorRepository extends BaseRepository<FloorDto> {
}
