/*
 * JPA entity recording one change to an organization's credits, keyed by a generated string UUID.
 * The amount is a BigDecimal, so sums stay exact, and the kind and date of the change are kept
 * with it.
 */
package cms.api.dto;

import jakarta.persistence.*;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 机构积分的一次变更, credits 带正负 */
@Data
@Entity
public class OrganizationCreditsDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    @ManyToOne
    private OrganizationDto organization;
    private String sendType;
    private Date sendDate;
    private BigDecimal credits;
    private String remark;
}
