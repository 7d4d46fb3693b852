/*
 * Plain JPA repository for batch-operation log rows keyed by string; it lacks the Specification
 * queries of BaseRepository.
 */
package cms.repository;

import cms.api.dto.OrganizationBatchOperateLogDTO;
import org.springframework.data.jpa.repository.JpaRepository;

public interface OrganizationBatchOperateLogRepository extends JpaRepository<OrganizationBatchOperateLogDTO, String> {
}
