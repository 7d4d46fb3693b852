package cms.api.dto.store;

import java.io.Serializable;
import lombok.Data;

/** 门店, 这里只用到它的 id; 门店不由本服务保存. */
@Data
public class StoreDto implements Serializable {

    private String id;
}
