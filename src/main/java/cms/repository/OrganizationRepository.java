package cms.repository;

import cms.api.dto.OrganizationDto;

public interface OrganizationRepository extends BaseRepository<OrganizationDto> {
}
