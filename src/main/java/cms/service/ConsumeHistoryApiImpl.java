/*
 * Keeps the money organizations spend as Motan-exported rows: OrganizationApiImpl writes one
 * through saveConsumeHistory for each payment, and reads the total back through
 * getConsumeMoneyByOrganizationId when it checks balances.
 */
package cms.service;

import static cms.repository.Specs.*;

import cms.api.ConsumeHistoryApi;
import cms.api.dto.ConsumeHistoryDto;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class ConsumeHistoryApiImpl implements ConsumeHistoryApi {

    private final ConsumeHistoryRepository consumeHistoryRepository;

    public void saveConsumeHistory(ConsumeHistoryDto consumeHistory) {
        consumeHistoryRepository.save(consumeHistory);
    }

    public Page<ConsumeHistoryDto> listConsumeHistoryByOrganizationId(String organizationId, Pageable pageable) {
        // Results.newest keeps the caller's sort, and only when the page names none does it order
        // by createDate, newest first.
        return consumeHistoryRepository.findAll(alive(eq("organization.id", organizationId)), Results.newest(pageable));
    }

    public BigDecimal getConsumeMoneyByOrganizationId(String organizationId) {
        // Sums consumeMoney over all matching rows starting from zero, so an organization with no
        // rows gives 0; a row whose consumeMoney is null makes BigDecimal.add throw
        // NullPointerException.
        return consumeHistoryRepository.findAll(alive(eq("organization.id", organizationId))).stream()
                .map(ConsumeHistoryDto::getConsumeMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    public List listConsumer(String organizationId) {
        // Keeps each user name once, where it first appears in the row order.
        return consumeHistoryRepository.findAll(alive(eq("organization.id", organizationId))).stream()
                .map(ConsumeHistoryDto::getConsumeUserName).distinct().collect(Collectors.toList());
    }
}
