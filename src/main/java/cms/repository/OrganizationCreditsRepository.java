package cms.repository;

import cms.api.dto.OrganizationCreditsDto;

public interface OrganizationCreditsRepository extends BaseRepository<OrganizationCreditsDto> {
}
