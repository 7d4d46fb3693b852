/*
 * Saves consumption history entries and reads them back for one organization id as a page, a
 * single BigDecimal amount or an untyped List.
 */
package cms.api;

import cms.api.dto.ConsumeHistoryDto;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ConsumeHistoryApi {

	void saveConsumeHistory(ConsumeHistoryDto consumeHistory);
	
	Page<ConsumeHistoryDto> listConsumeHistoryByOrganizationId(String organizationId, Pageable pageable);

	BigDecimal getConsumeMoneyByOrganizationId(String organizationId);
	
	List listConsumer(String organizationId);
}
