/*
 * Maps one city to a JPA entity whose id Hibernate fills with a generated UUID. Each city holds
 * its own codes and names plus three separate address ids. It links to one ProvinceAddressDto
 * through a many-to-one relation, while provCode keeps the province code as a plain column;
 * nothing here keeps the two in step. The list of AreaAddressDto is transient, so callers fill it
 * after loading and it is never stored.
 */
package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Transient;
import org.hibernate.annotations.UuidGenerator;
import java.io.Serializable;
import java.util.List;

import sinomall.global.dto.base.BaseDomainDto;

@Entity
public class CityAddressDto extends BaseDomainDto implements Serializable {
    @Id
    @UuidGenerator
    protected String id;

    /**
     * 城市编码
     */
    private String cityCode;

    /**
     * 地址名称
     */
    private String cityName;

    /**
     * 地址简称
     */
    private String shortName;

    /**
     * 京东地址id
     */
    private String jdAddressId;

    /**
     * 苏宁地址id
     */
    private String suningAddressId;

    /**
     * shitaibo地址id
     */
    private String shitaiboAddressId;

    /**
     * 省份编码
     */
    private String provCode;

    @ManyToOne
    private ProvinceAddressDto provinceAddress;

    /**
     * Not mapped to a column and has no initializer, so getAreaAddresses returns null until
     * setAreaAddresses is called.
     */
    @Transient
    private List<AreaAddressDto> areaAddresses;

    public CityAddressDto() {
    }

    /**
     * Sets six fields and leaves id, suningAddressId, shitaiboAddressId and areaAddresses null;
     * provCode is taken as given, not read from provinceAddress.
     */
    public CityAddressDto(String cityCode, String cityName, String shortName, String jdAddressId,  String provCode, ProvinceAddressDto provinceAddress) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.shortName = shortName;
        this.jdAddressId = jdAddressId;
        this.provCode = provCode;
        this.provinceAddress = provinceAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getJdAddressId() {
        return jdAddressId;
    }

    public void setJdAddressId(String jdAddressId) {
        this.jdAddressId = jdAddressId;
    }

    public String getSuningAddressId() {
        return suningAddressId;
    }

    public void setSuningAddressId(String suningAddressId) {
        this.suningAddressId = suningAddressId;
    }

    public String getShitaiboAddressId() {
        return shitaiboAddressId;
    }

    public void setShitaiboAddressId(String shitaiboAddressId) {
        this.shitaiboAddressId = shitaiboAddressId;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public ProvinceAddressDto getProvinceAddress() {
        return provinceAddress;
    }

    public void setProvinceAddress(ProvinceAddressDto provinceAddress) {
        this.provinceAddress = provinceAddress;
    }

    public List<AreaAddressDto> getAreaAddresses() {
        return areaAddresses;
    }

    public void setAreaAddresses(List<AreaAddressDto> areaAddresses) {
        // Keeps the caller's list itself, so later changes to that list show through
        // getAreaAddresses.
        this.areaAddresses = areaAddresses;
    }
}
