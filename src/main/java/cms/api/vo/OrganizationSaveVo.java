/*
 * Holds an organization record's identity, codes, classification, score, remarks and deposit
 * amount as a serializable bean; it has no logic of its own, and all of its accessors and
 * constructors come from Lombok.
 */
package cms.api.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok also generates equals, hashCode and toString over every field, and the all-args
 * constructor takes the fields in declaration order, so reordering or inserting fields changes
 * that constructor's parameter order for its callers.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OrganizationSaveVo implements Serializable {


  /**
   * 唯一标识
   */
  private String id;

  /**
   * 机构名字
   */
  private String orgName;

  /**
   * 机构代码
   */
  private String orgCode;

  /**
   * 机构性质
   */
  private String orgProperties;

  /**
   * 机构规模
   */
  private String orgScale;

  /**
   * 机构类型
   */
  private String orgType;

  /**
   * 机构编号
   */
  private String orgNumber;

  /**
   * 统一社会信息代码
   */
  private String taxRegNumber;

  /**
   * 营业执照
   */
  private String businessLicense;

  /**
   * 机构评分
   */
  private BigDecimal orgScore;

  /**
   * 机构评分种类
   */
  private String scoreType;

  /**
   * 备注
   */
  private String remark;

  /**
   * 保证金金额
   */
  private BigDecimal depositMoney;

  /**
   * 保证金备注
   */
  private String depositMoneyRemark;


}
