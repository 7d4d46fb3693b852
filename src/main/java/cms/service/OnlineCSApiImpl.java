/*
 * Lists online customer service entries by type and shown flag, one page at a time.
 */
package cms.service;

import static cms.repository.Specs.*;

import cms.api.OnlineCSApi;
import cms.api.dto.OnlineCustomerServiceDto;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.List;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.Pageable;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class OnlineCSApiImpl implements OnlineCSApi {

    private final OnlineCustomerServiceRepository onlineCustomerServiceRepository;

    public List<OnlineCustomerServiceDto> getOnlineCustomerServiceList(Integer type, Boolean isShow, Pageable page) {
        // Returns only the rows, copied into an ArrayList by Results.rows; the total count of the
        // page does not reach the caller.
        return Results.rows(onlineCustomerServiceRepository.findAll(alive(eq("type", type), eq("isShow", isShow)),
                Results.newest(page)));
    }
}
