/*
 * Describes an organization as a JPA entity with a generated UUID id. It holds names and codes,
 * registration numbers, a score, deposited and current balance amounts, and a short name. Logo and
 * banner lists come along as transient fields that start as empty lists and are never stored.
 * DepositHistoryDto links to this entity many-to-one, but no code here adjusts depositMoney or
 * currentMoney, and both stay null until set.
 */
package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Transient;
import org.hibernate.annotations.UuidGenerator;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import sinomall.global.dto.base.BaseDomainDto;

@Entity
public class OrganizationDto extends BaseDomainDto implements Serializable{

    @Id
    @UuidGenerator
    protected String id;

    /**
     * 组织名称
     */
    private String orgName;

    /**
     * 组织编码
     */
    private String orgCode;

    /**
     * 组织性质
     */
    private String orgProperties;

    /**
     * 组织规模
     */
    private String orgScale;

    /**
     * 组织类型
     */
    private String orgType;

    /**
     * 组织证件号码
     */
    private String orgNumber;

    /**
     * 税务登记号码
     */
    private String taxRegNumber;

    /**
     * 营业执照号码
     */
    private String businessLicense;

    /**
     * 组织评分
     */
    private BigDecimal orgScore;

    /**
     * 充值金额
     */
    private BigDecimal depositMoney;

    /**
     * 当前余额
     */
    private BigDecimal currentMoney;

    /**
     * 组织简称
     */
    private String shortName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgProperties() {
        return orgProperties;
    }

    public void setOrgProperties(String orgProperties) {
        this.orgProperties = orgProperties;
    }

    public String getOrgScale() {
        return orgScale;
    }

    public void setOrgScale(String orgScale) {
        this.orgScale = orgScale;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrgNumber() {
        return orgNumber;
    }

    public void setOrgNumber(String orgNumber) {
        this.orgNumber = orgNumber;
    }

    public String getTaxRegNumber() {
        return taxRegNumber;
    }

    public void setTaxRegNumber(String taxRegNumber) {
        this.taxRegNumber = taxRegNumber;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public BigDecimal getOrgScore() {
        return orgScore;
    }

    public void setOrgScore(BigDecimal orgScore) {
        this.orgScore = orgScore;
    }

    public BigDecimal getDepositMoney() {
        return depositMoney;
    }

    /**
     * Stores the amount as given; nothing here checks its sign or ties it to currentMoney or to
     * the DepositHistoryDto entries.
     */
    public void setDepositMoney(BigDecimal depositMoney) {
        this.depositMoney = depositMoney;
    }

    public BigDecimal getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(BigDecimal currentMoney) {
        this.currentMoney = currentMoney;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Never null unless setOrgLogos was given null, because the field starts as an empty
     * ArrayList; callers may add to the returned list in place.
     */
    public List<LogoDto> getOrgLogos() {
        return orgLogos;
    }

    /**
     * Replaces the list reference, so later changes to the caller's list show here.
     */
    public void setOrgLogos(List<LogoDto> orgLogos) {
        this.orgLogos = orgLogos;
    }

    public List<BannerDto> getOrgBanners() {
        return orgBanners;
    }

    public void setOrgBanners(List<BannerDto> orgBanners) {
        this.orgBanners = orgBanners;
    }

    /**
     * Transient, so logos are not written with the organization, and an object built by the
     * no-argument constructor starts with a new empty list.
     */
    @Transient
    private List<LogoDto> orgLogos = new ArrayList<>();
    /**
     * Same rule as orgLogos: not persisted and starts empty, so getOrgBanners returns an empty
     * list rather than null on a new object.
     */
    @Transient
    private List<BannerDto> orgBanners = new ArrayList<>();
}
