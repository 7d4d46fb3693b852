package utils.sql;

import java.io.Serializable;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** One page of rows with the total count of rows. */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PageVo implements Serializable {

    private List<?> rows;

    private long total;

    private int page;

    private int size;
}
