package cms.repository;

import cms.api.dto.OnlineCustomerServiceDto;

public interface OnlineCustomerServiceRepository extends BaseRepository<OnlineCustomerServiceDto> {
}
