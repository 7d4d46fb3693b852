package cms.repository;

import cms.api.dto.ConsumeHistoryDto;

public interface ConsumeHistoryRepository extends BaseRepository<ConsumeHistoryDto> {
}
