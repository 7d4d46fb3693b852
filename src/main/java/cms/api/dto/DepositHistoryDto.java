/*
 * Records one deposit to an organization as a JPA entity with a generated UUID id. Each entry
 * holds who deposited, the amount, a type code, a remark, an order number and the many-to-one
 * OrganizationDto it belongs to. Two entries are equal exactly when their ids match, and the hash
 * follows the same field.
 */
package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import org.hibernate.annotations.UuidGenerator;
import java.io.Serializable;
import java.math.BigDecimal;

import sinomall.global.dto.base.BaseDomainDto;

@Entity
public class DepositHistoryDto extends BaseDomainDto implements Serializable {
    /**
     * Codes for depositType per its field comment; String.equals is case-sensitive, so
     * "cancelorder" would not match DESPOSIT_TYPE_CANCEL_ORDER.
     */
    public static final String DESPOSIT_TYPE_DIRECT = "direct";
    public static final String DESPOSIT_TYPE_CANCEL_ORDER = "CancelOrder";

    @Id
    @UuidGenerator
    protected String id;

    /**
     * 充值人id
     */
    private String depositUserId;

    /**
     * 充值人姓名
     */
    private String depositUserName;

    /**
     * 充值金额
     */
    private BigDecimal depositMoney;

    /**
     * 充值类型
     * direct 直接充值、CancelOrder 取消订单退款充值
     */
    private String depositType;

    /**
     * 充值备注
     */
    private String remark;

    private String orderNo;
    /**
     * 组织
     */
    @ManyToOne
    private OrganizationDto organization;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepositUserId() {
        return depositUserId;
    }

    public void setDepositUserId(String depositUserId) {
        this.depositUserId = depositUserId;
    }

    public String getDepositUserName() {
        return depositUserName;
    }

    public void setDepositUserName(String depositUserName) {
        this.depositUserName = depositUserName;
    }

    public BigDecimal getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(BigDecimal depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public OrganizationDto getOrganization() {
        return organization;
    }

    /**
     * Many-to-one, so any number of deposit entries may point at the same OrganizationDto; this
     * setter only changes the link and leaves that organization's money fields alone.
     */
    public void setOrganization(OrganizationDto organization) {
        this.organization = organization;
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DepositHistoryDto that = (DepositHistoryDto) o;

        // Two unsaved entries with null ids count as equal, for example two new deposits with
        // different amounts; once ids are assigned, only the same id matches.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null id, in line with equals. The hash changes when the id is set, so an
        // entry put into a HashSet before saving may not be found afterwards.
        return id != null ? id.hashCode() : 0;
    }
}
