/*
 * JPA entity for one online customer-service contact with its account, type and visibility flag,
 * keyed by a generated string UUID.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 在线客服 */
@Data
@Entity
public class OnlineCustomerServiceDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String name;
    private String account;
    private Integer type;
    private Boolean isShow;
}
