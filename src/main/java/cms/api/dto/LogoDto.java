package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import java.io.Serializable;
import lombok.Data;
import sinomall.global.dto.base.BaseDomainDto;

/**
 * 页面logo图标
 */
@Data
@Entity
public class LogoDto extends BaseDomainDto implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    private String imageUrl;

    @ManyToOne
    private OrganizationDto organization;
}
