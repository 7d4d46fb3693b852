package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import java.io.Serializable;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/**
 * 频道模板
 */
@Data
@Entity
public class ChannelTemplateDto extends BaseDomainDto implements Serializable {

    @Id
    @UuidGenerator
    private String id;

    private String name;

    private Integer type;
}
