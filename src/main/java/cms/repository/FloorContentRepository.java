package cms.repository;

import cms.api.dto.FloorContentDto;

public interface FloorContentRepository extends BaseRepository<FloorContentDto> {
}
