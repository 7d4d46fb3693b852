package cms.service;

import static cms.repository.Specs.*;

import cms.api.AddressApi;
import cms.api.dto.AreaAddressDto;
import cms.api.dto.CityAddressDto;
import cms.api.dto.ProvinceAddressDto;
import cms.api.dto.TownAddressDto;
import cms.repository.AreaAddressRepository;
import cms.repository.CityAddressRepository;
import cms.repository.ProvinceAddressRepository;
import cms.repository.TownAddressRepository;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import org.springframework.util.StringUtils;

/**
 * The region tree province > city > area > town; ids are unique across the four levels.
 */
@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class AddressApiImpl implements AddressApi {

    private final ProvinceAddressRepository provinceRepository;

    private final CityAddressRepository cityRepository;

    private final AreaAddressRepository areaRepository;

    private final TownAddressRepository townRepository;

    @Override
    public List<ProvinceAddressDto> findAllProvince() {
        return provinceRepository.findAll(alive());
    }

    @Override
    public List<CityAddressDto> findCityAddressList(String provinceId) {
        return cityRepository.findAll(alive(eq("provinceAddress.id", provinceId)));
    }

    @Override
    public List<CityAddressDto> findCityAddressList(ProvinceAddressDto province) {
        return cityRepository.findAll(alive(eq("provCode", province.getProvCode())));
    }

    @Override
    public List<AreaAddressDto> findAreaAddressList(String cityId) {
        return areaRepository.findAll(alive(eq("cityAddress.id", cityId)));
    }

    @Override
    public List<AreaAddressDto> findAreaAddressList(CityAddressDto city) {
        return areaRepository.findAll(alive(eq("cityCode", city.getCityCode())));
    }

    @Override
    public List<TownAddressDto> findTownAddressList(String areaId) {
        return townRepository.findAll(alive(eq("areaAddress.id", areaId)));
    }

    @Override
    public List<TownAddressDto> findTownAddressList(AreaAddressDto area) {
        return townRepository.findAll(alive(eq("areaCode", area.getAreaCode())));
    }

    /** The code of node id at level (1 province .. 4 town), else of parentId one level up, else oldQuery. */
    @Override
    public String transTotrdCode(String id, Integer level, String oldQuery, String parentId) {
        String code = null;
        if (StringUtils.hasText(id)) {
            code = codeAt(id, level);
        } else if (StringUtils.hasText(parentId) && level != null) {
            code = codeAt(parentId, level - 1);
        }
        return code == null ? oldQuery : code;
    }

    @Override
    public String transTotrdCode(String id, Integer level, String oldQuery) {
        return transTotrdCode(id, level, oldQuery, null);
    }

    private String codeAt(String id, Integer level) {
        switch (level == null ? 0 : level) {
            case 1: return provinceRepository.findById(id).map(ProvinceAddressDto::getProvCode).orElse(null);
            case 2: return cityRepository.findById(id).map(CityAddressDto::getCityCode).orElse(null);
            case 3: return areaRepository.findById(id).map(AreaAddressDto::getAreaCode).orElse(null);
            case 4: return townRepository.findById(id).map(TownAddressDto::getTownCode).orElse(null);
            default: return null;
        }
    }

    /** The children of node id as {child id: name}; the provinces when id is null. */
    @Override
    public Map<Integer, String> areaNodeList(String id) {
        Map<Integer, String> nodes = new LinkedHashMap<>();
        if (id == null) {
            findAllProvince().forEach(p -> nodes.put(Integer.valueOf(p.getId()), p.getProvName()));
        } else if (provinceRepository.existsById(id)) {
            findCityAddressList(id).forEach(c -> nodes.put(Integer.valueOf(c.getId()), c.getCityName()));
        } else if (cityRepository.existsById(id)) {
            findAreaAddressList(id).forEach(a -> nodes.put(Integer.valueOf(a.getId()), a.getAreaName()));
        } else if (areaRepository.existsById(id)) {
            findTownAddressList(id).forEach(t -> nodes.put(Integer.valueOf(t.getId()), t.getTownName()));
        }
        return nodes;
    }

    /** Whether node id has no children. */
    @Override
    public Boolean findByaddressCode(String id) {
        return areaNodeList(id).isEmpty();
    }

    @Override
    public String findShortNameById(String id) {
        return provinceRepository.findById(id).map(ProvinceAddressDto::getShortName)
                .or(() -> cityRepository.findById(id).map(CityAddressDto::getShortName))
                .or(() -> areaRepository.findById(id).map(AreaAddressDto::getShortName))
                .or(() -> townRepository.findById(id).map(TownAddressDto::getShortName))
                .orElse(null);
    }
}
