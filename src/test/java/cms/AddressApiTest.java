package cms;

import static org.assertj.core.api.Assertions.assertThat;

import cms.api.AddressApi;
import cms.api.dto.AreaAddressDto;
import cms.api.dto.CityAddressDto;
import cms.api.dto.ProvinceAddressDto;
import cms.api.dto.TownAddressDto;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.jdbc.Sql;

@Sql(scripts = "/address.sql", executionPhase = Sql.ExecutionPhase.BEFORE_TEST_CLASS)
class AddressApiTest extends ServiceTest {

    @Autowired
    private AddressApi addressApi;

    @Test
    void aMotanCallerGetsTheCitiesOfAProvince() {
        assertThat(motan(AddressApi.class).findCityAddressList("1"))
                .extracting(CityAddressDto::getCityName).containsExactlyInAnyOrder("Hangzhou City", "Ningbo City");
    }

    @Test
    void childrenAreFoundByParentIdAndByParentCode() {
        ProvinceAddressDto province = new ProvinceAddressDto();
        province.setProvCode("P1");
        CityAddressDto city = new CityAddressDto();
        city.setCityCode("C11");
        AreaAddressDto area = new AreaAddressDto();
        area.setAreaCode("A111");
        assertThat(addressApi.findCityAddressList(province)).hasSize(2);
        assertThat(addressApi.findAreaAddressList("11")).extracting(AreaAddressDto::getId).containsExactly("111");
        assertThat(addressApi.findAreaAddressList(city)).extracting(AreaAddressDto::getId).containsExactly("111");
        assertThat(addressApi.findAreaAddressList("12")).isEmpty();
        assertThat(addressApi.findTownAddressList("111")).extracting(TownAddressDto::getId).containsExactly("1111");
        assertThat(addressApi.findTownAddressList(area)).extracting(TownAddressDto::getId).containsExactly("1111");
    }

    @Test
    void nodesAreToldByTheirChildrenAndShortName() {
        assertThat(addressApi.findByaddressCode("1111")).isTrue();
        assertThat(addressApi.findByaddressCode("11")).isFalse();
        assertThat(addressApi.areaNodeList(null)).containsEntry(1, "Zhejiang Province");
        assertThat(addressApi.areaNodeList("1")).isEqualTo(Map.of(11, "Hangzhou City", 12, "Ningbo City"));
        assertThat(addressApi.findShortNameById("111")).isEqualTo("Xihu");
    }

    @Test
    void transTotrdCodeTakesTheNodeThenItsParentThenTheOldQuery() {
        assertThat(addressApi.transTotrdCode("111", 3, "old", "11")).isEqualTo("A111");
        assertThat(addressApi.transTotrdCode("", 3, "old", "11")).isEqualTo("C11");
        assertThat(addressApi.transTotrdCode("999", 3, "old")).isEqualTo("old");
    }
}
