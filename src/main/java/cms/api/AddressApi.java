package cms.api;

import cms.api.dto.AreaAddressDto;
import cms.api.dto.CityAddressDto;
import cms.api.dto.ProvinceAddressDto;
import cms.api.dto.TownAddressDto;

import java.util.List;
import java.util.Map;

/**
 * 
 * Description:  省市区地址接口
 */
public interface AddressApi {

    /**
     * 查询所有省列表
     * 
     * @return
     */
    List<ProvinceAddressDto> findAllProvince();

    /**
     * 查询指定省下面的所有市(id为省地址的序号)
     * 
     * @return
     */
    List<CityAddressDto> findCityAddressList(String provinceId);

    /**
     * 查询指定省下面的所有市(province指定省地址的code)
     * 
     * @param province
     * @return
     */
    List<CityAddressDto> findCityAddressList(ProvinceAddressDto province);

    /**
     * 查询指定市下面的所有区(id为市地址的序号)
     * 
     * @param cityId
     * @return
     */
    List<AreaAddressDto> findAreaAddressList(String cityId);

    /**
     * 查询指定市下面的所有区(city指定市地址的code)
     * 
     * @param city
     * @return
     */
    List<AreaAddressDto> findAreaAddressList(CityAddressDto city);

    /**
     * 查询指定区下面的所有城镇(id为区地址的序号)
     * 
     * @param areaId
     * @return
     */
    List<TownAddressDto> findTownAddressList(String areaId);

    /**
     * 查询指定区下面的所有城镇(area为指定区地址的code)
     * 
     * @param area
     * @return
     */
    List<TownAddressDto> findTownAddressList(AreaAddressDto area);

    /**
     * 根据类别id, 来转换为 区,市,镇的id. 之后用sql查询即可
     * 
     * @param id
     * @param level
     * @return
     */
    String transTotrdCode(String id, Integer level, String oldQuery, String parentId);

    /**
     * Overload without parentId; calls with three arguments resolve here, not to the four-argument
     * form.
     */
    String transTotrdCode(String id, Integer level, String oldQuery);

    /**
     * 查询当前区域下的,区域名
     * 
     * @param id
     * @return
     */
    Map<Integer, String> areaNodeList(String id);

    /**
     * 判断地址是否为终端节点
     * 
     * @param id 地址的父节点(id)
     * @return
     */
    Boolean findByaddressCode(String id);

    /**
     * 查询省,市,区,县(id和简单名)
     * 
     * @param id 区域的子节点
     * @return
     */
    String findShortNameById(String id);
}
