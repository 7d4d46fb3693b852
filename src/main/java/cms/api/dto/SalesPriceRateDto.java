/*
 * Holds one pricing rule for a store and organization. An agreement-price range is bounded by two
 * values, each with its own comparison operator. A price is computed either from a rate kept as
 * numerator over denominator or from an expression. The static strings are the stored codes for
 * operators, modes and expression names, and the LinkedHashMaps pair those codes with display
 * labels in a fixed order. It carries no persistence annotations, and equality and hashing depend
 * only on id.
 */
package cms.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import sinomall.global.dto.base.BaseDomainDto;

public class SalesPriceRateDto extends BaseDomainDto implements Serializable {
    /**
     * Upper bounds take LT or LE and lower bounds take GT or GE; the Range*OpertorMap keys use them.
     */
    public static final String LIMIT_OPERATOR_GT = ">";
    public static final String LIMIT_OPERATOR_GE = ">=";
    public static final String LIMIT_OPERATOR_LT = "<";
    public static final String LIMIT_OPERATOR_LE = "<=";

    /**
     * Mode codes are digit strings, so mode holds "1" or "2" and is compared with equals, not as a
     * number.
     */
    public static final String RATE_MODE_RATE = "1";
    public static final String RATE_MODE_EXPRESSION = "2";

    public static final String EXPRESSION_MARKET_PRICE = "MarketPrice";
    public static final String EXPRESSION_COST_PRICE = "CostPrice";
    public static final String EXPRESSION_SALES_PRICE = "SalesPrice";

    /**
     * Plain string with no generator here; equals and hashCode depend on it alone.
     */
    private String id;

    /**
     *门店code
     */
    private String storeCode;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    private String storeId;
    private String organizationId;
    /**
     * 协议价取值范围上限
     */
    private BigDecimal rangeUpper;

    public BigDecimal getRangeUpper() {
        return rangeUpper;
    }

    public void setRangeUpper(BigDecimal rangeUpper) {
        this.rangeUpper = rangeUpper;
    }

    public BigDecimal getRangeLower() {
        return rangeLower;
    }

    public void setRangeLower(BigDecimal rangeLower) {
        this.rangeLower = rangeLower;
    }

    /**
     * With rangeLower 100 and rangeLowerOpertor ">=" plus rangeUpper 500 and rangeUpperOpertor
     * "<", the four fields describe 100 <= agreement price < 500; this class stores the parts but
     * never evaluates them.
     */
    public String getRangeUpperOpertor() {
        return rangeUpperOpertor;
    }

    public void setRangeUpperOpertor(String rangeUpperOpertor) {
        this.rangeUpperOpertor = rangeUpperOpertor;
    }

    public String getRangeLowerOpertor() {
        return rangeLowerOpertor;
    }

    public void setRangeLowerOpertor(String rangeLowerOpertor) {
        this.rangeLowerOpertor = rangeLowerOpertor;
    }

    /**
     * 协议价取值范围下限
     */
    private BigDecimal rangeLower;

    /**
     * 协议价取值范围上限运算符
     */
    private String rangeUpperOpertor;

    /**
     * 协议价取值范围下限运算符
     */
    private String rangeLowerOpertor;

    /**
     * 利润率分子
     */
    private BigDecimal rateNumerator;

    /**
     * 利润率分母
     */
    private Integer rateDenominator;

    /**
     * 计算模式：费率或表达式
     */
    private String mode;

    private String expression;

    /**
     * Primitive, so a new object starts disabled (false) until setEnabled(true) is called.
     */
    private boolean enabled;

    private String remark;

    /**
     * Each map is an anonymous LinkedHashMap subclass filled in its instance initializer.
     * Insertion order is kept, so ModelMap iterates "1" then "2". The references are final, but
     * put can still change the contents.
     */
    public static final Map<String, String> ModelMap = new LinkedHashMap<String, String>() {
        {
            put(RATE_MODE_RATE, "费率");
            put(RATE_MODE_EXPRESSION, "表达式");
        }
    };

    public static final Map<String, String> ExpressionMap = new LinkedHashMap<String, String>() {
        {
            put(EXPRESSION_MARKET_PRICE, "市场价");
            put(EXPRESSION_COST_PRICE, "协议价");
            put(EXPRESSION_SALES_PRICE, "销售价");
        }
    };

    /**
     * Keys are strings while rateDenominator is an Integer, so a chosen key such as "1000" must be
     * parsed to 1000 before setRateDenominator.
     */
    public static final Map<String, String> RateDenominatorMap = new LinkedHashMap<String, String>() {
        {
            put("100", "100");
            put("1000", "1000");
            put("10000", "10000");
        }
    };

    /**
     * Holds only the two upper-bound operators, so a choice built from this map cannot offer ">"
     * for rangeUpperOpertor; the setter itself accepts any string.
     */
    public static final Map<String, String> RangeUpperOpertorMap = new LinkedHashMap<String, String>() {
        {
            put(LIMIT_OPERATOR_LT, "小于");
            put(LIMIT_OPERATOR_LE, "小于等于");
        }
    };

    public static final Map<String, String> RangeLowerOpertorMap = new LinkedHashMap<String, String>() {
        {
            put(LIMIT_OPERATOR_GT, "大于");
            put(LIMIT_OPERATOR_GE, "大于等于");
        }
    };


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SalesPriceRateDto s = (SalesPriceRateDto) o;
        // Reads the other side through getId; two objects with null ids count as equal.
        return id != null ? id.equals(s.getId()) : s.getId() == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public BigDecimal getRate() {
        // Divides exactly with no scale or rounding given. Numerator 15 over denominator 100 gives
        // 0.15, and the powers of ten in RateDenominatorMap always give a finite result. A
        // denominator such as 3 with numerator 1 throws ArithmeticException. A null numerator or
        // denominator throws NullPointerException.
        return rateNumerator.divide(BigDecimal.valueOf(rateDenominator));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public BigDecimal getRateNumerator() {
        return rateNumerator;
    }

    public void setRateNumerator(BigDecimal rateNumerator) {
        this.rateNumerator = rateNumerator;
    }

    public Integer getRateDenominator() {
        return rateDenominator;
    }

    public void setRateDenominator(Integer rateDenominator) {
        this.rateDenominator = rateDenominator;
    }
}
