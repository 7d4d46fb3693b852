package cms.repository;

import cms.api.dto.DepositHistoryDto;

public interface DepositHistoryRepository extends BaseRepository<DepositHistoryDto> {
}
