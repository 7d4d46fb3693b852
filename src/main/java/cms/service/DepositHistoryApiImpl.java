/*
 * Lists and stores the deposits made to organizations; OrganizationApiImpl writes its own deposit
 * rows straight to DepositHistoryRepository rather than through saveDepositHistory.
 */
package cms.service;

import static cms.repository.Specs.*;

import cms.api.DepositHistoryApi;
import cms.api.dto.DepositHistoryDto;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class DepositHistoryApiImpl implements DepositHistoryApi {

    private final DepositHistoryRepository depositHistoryRepository;

    public Page<DepositHistoryDto> listDepositHistoryByOrganizationId(String organizationId, Pageable pageable) {
        // A page of the organization's deposits; when the page gives no sort, they come newest
        // createDate first.
        return depositHistoryRepository.findAll(alive(eq("organization.id", organizationId)), Results.newest(pageable));
    }

    public void saveDepositHistory(DepositHistoryDto depositHistory) {
        depositHistoryRepository.save(depositHistory);
    }
}
