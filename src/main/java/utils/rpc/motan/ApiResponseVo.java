package utils.rpc.motan;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** Outcome of a call over Motan: whether it succeeded, a message, and its data. */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ApiResponseVo implements Serializable {

    private Boolean success;

    private String msg;

    private Object data;
}
