/*
 * JPA entity recording one spending from an organization's balance, keyed by a generated string
 * UUID. The amount is a BigDecimal so money keeps exact decimals, and the user is kept as an id
 * and a name.
 */
package cms.api.dto;

import jakarta.persistence.*;
import java.math.BigDecimal;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 机构余额的一次消费 */
@Data
@Entity
public class ConsumeHistoryDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String consumeUserId;
    private String consumeUserName;
    private BigDecimal consumeMoney;
    private String consumeType;
    private String remark;
    private String orderNo;
    @ManyToOne
    private OrganizationDto organization;
}
