package cms.api;

import cms.api.dto.OnlineCustomerServiceDto;

import java.awt.print.Pageable;
import java.util.List;

/**
 * Single query for online customer service entries.
 */
public interface OnlineCSApi{
    /**
     * Pageable here is java.awt.print.Pageable as imported, not Spring Data's; callers must pass
     * that type.
     */
    List<OnlineCustomerServiceDto> getOnlineCustomerServiceList(Integer type, Boolean isShow, Pageable page);
}
