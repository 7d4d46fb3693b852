package cms.repository;

import cms.api.dto.ChannelTemplateDto;

public interface ChannelTemplateRepository extends BaseRepository<ChannelTemplateDto> {
}
