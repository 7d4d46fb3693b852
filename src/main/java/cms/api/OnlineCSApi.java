/*
 * Lists online customer service entries filtered by type and display flag, one page at a time.
 */
package cms.api;

import cms.api.dto.OnlineCustomerServiceDto;

import java.util.List;

import org.springframework.data.domain.Pageable;

public interface OnlineCSApi{
    List<OnlineCustomerServiceDto> getOnlineCustomerServiceList(Integer type, Boolean isShow, Pageable page);
}
