/*
 * JPA entity for one banner, keyed by a generated string UUID; organization and storeId together
 * place it in a store, an organization's mall or the score mall.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 首页幻灯片 */
@Data
@Entity
public class BannerDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String name;
    private Integer type;
    private Boolean isShow;
    private Integer showIndex;
    private String imageUrl;
    @ManyToOne
    private OrganizationDto organization;
    private String storeId;
}
