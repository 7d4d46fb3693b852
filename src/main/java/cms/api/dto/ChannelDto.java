package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import java.io.Serializable;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/**
 * 频道
 */
@Data
@Entity
public class ChannelDto extends BaseDomainDto implements Serializable {

    @Id
    @UuidGenerator
    private String id;

    private String name;

    private Integer type;

    private Boolean isShow;

    private Integer showIndex;

    @ManyToOne
    private OrganizationDto organization;
}
