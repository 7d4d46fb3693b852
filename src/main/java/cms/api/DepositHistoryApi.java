/*
 * Saves deposit history entries and pages them back by organization id, with the Pageable setting
 * page number, size and sort.
 */
package cms.api;

import cms.api.dto.DepositHistoryDto;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 预存款安全体系服务接口
 * 
 */
public interface DepositHistoryApi {

	Page<DepositHistoryDto> listDepositHistoryByOrganizationId(String organizationId,Pageable pageable);
	
	void saveDepositHistory(DepositHistoryDto depositHistory);
		
	
}
