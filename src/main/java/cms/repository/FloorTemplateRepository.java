package cms.repository;

import cms.api.dto.FloorTemplateDto;

public interface FloorTemplateRepository extends BaseRepository<FloorTemplateDto> {
}
