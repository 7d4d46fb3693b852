package sinomall.global.dto.base;

import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.PrePersist;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/** What every stored DTO shares: the soft-delete mark and the date it was first stored. */
@Data
@MappedSuperclass
public abstract class BaseDomainDto implements Serializable {

    private Boolean isDelete = false;

    private Date createDate;

    @PrePersist
    protected void onFirstStore() {
        if (createDate == null) {
            createDate = new Date();
        }
    }
}
