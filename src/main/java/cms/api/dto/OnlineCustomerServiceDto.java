package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import java.io.Serializable;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/**
 * 在线客服
 */
@Data
@Entity
public class OnlineCustomerServiceDto extends BaseDomainDto implements Serializable {

    @Id
    @UuidGenerator
    private String id;

    private String name;

    private String account;

    private Integer type;

    private Boolean isShow;
}
