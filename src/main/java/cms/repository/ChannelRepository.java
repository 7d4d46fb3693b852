package cms.repository;

import cms.api.dto.ChannelDto;

public interface ChannelRepository extends BaseRepository<ChannelDto> {
}
