/*
 * Answers region lookups over four Motan-exported tables: provinces, cities, areas and towns. The
 * lists return only live rows, through Specs.alive. Each level can be fetched under a parent given
 * by id, which follows the parent link, or by the parent entity, which matches its code column.
 * transTotrdCode turns an id at a known level into that level's code, while areaNodeList finds a
 * node's level by probing the repositories from the province level down. Lookups through findById
 * and existsById do not skip deleted rows.
 */
package cms.service;

import static cms.repository.Specs.*;

import cms.api.AddressApi;
import cms.api.dto.*;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.*;
import lombok.RequiredArgsConstructor;
import org.springframework.util.StringUtils;

/** The region tree province > city > area > town; ids are unique across the four levels. */
@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class AddressApiImpl implements AddressApi {

    private final ProvinceAddressRepository provinceRepository;

    private final CityAddressRepository cityRepository;

    private final AreaAddressRepository areaRepository;

    private final TownAddressRepository townRepository;

    public List<ProvinceAddressDto> findAllProvince() {
        return provinceRepository.findAll(alive());
    }

    public List<CityAddressDto> findCityAddressList(String provinceId) {
        // A null provinceId drops the filter, so every live city is returned.
        return cityRepository.findAll(alive(eq("provinceAddress.id", provinceId)));
    }

    public List<CityAddressDto> findCityAddressList(ProvinceAddressDto province) {
        // Matches by code, not by link; a null province throws, and a province without provCode
        // returns all live cities.
        return cityRepository.findAll(alive(eq("provCode", province.getProvCode())));
    }

    public List<AreaAddressDto> findAreaAddressList(String cityId) {
        return areaRepository.findAll(alive(eq("cityAddress.id", cityId)));
    }

    public List<AreaAddressDto> findAreaAddressList(CityAddressDto city) {
        return areaRepository.findAll(alive(eq("cityCode", city.getCityCode())));
    }

    public List<TownAddressDto> findTownAddressList(String areaId) {
        return townRepository.findAll(alive(eq("areaAddress.id", areaId)));
    }

    public List<TownAddressDto> findTownAddressList(AreaAddressDto area) {
        return townRepository.findAll(alive(eq("areaCode", area.getAreaCode())));
    }

    /** The code of node id at level (1 province .. 4 town), else of parentId one level up, else oldQuery. */
    public String transTotrdCode(String id, Integer level, String oldQuery, String parentId) {
        String code = null;
        if (StringUtils.hasText(id)) {
            code = codeAt(id, level);
        } else if (StringUtils.hasText(parentId) && level != null) {
            // The parent sits one level up: with level 3 and a blank id, parentId is looked up as
            // a city and its cityCode returned.
            code = codeAt(parentId, level - 1);
        }
        // An unknown id, a level outside 1 to 4, or a blank id and parentId all fall back to
        // oldQuery.
        return code == null ? oldQuery : code;
    }

    public String transTotrdCode(String id, Integer level, String oldQuery) {
        return transTotrdCode(id, level, oldQuery, null);
    }

    private String codeAt(String id, Integer level) {
        // A null level is treated as 0, which reaches the default and yields null.
        switch (level == null ? 0 : level) {
            case 1: return provinceRepository.findById(id).map(ProvinceAddressDto::getProvCode).orElse(null);
            case 2: return cityRepository.findById(id).map(CityAddressDto::getCityCode).orElse(null);
            case 3: return areaRepository.findById(id).map(AreaAddressDto::getAreaCode).orElse(null);
            case 4: return townRepository.findById(id).map(TownAddressDto::getTownCode).orElse(null);
            default: return null;
        }
    }

    /** The children of node id as {child id: name}; the provinces when id is null. */
    public Map<Integer, String> areaNodeList(String id) {
        // LinkedHashMap keeps the children in the order the repository returned them; the keys are
        // the child ids parsed with Integer.valueOf.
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

    public Boolean findByaddressCode(String id) {
        // True when id has no children: a town, an unknown id, or an area without towns.
        return areaNodeList(id).isEmpty();
    }

    public String findShortNameById(String id) {
        // Tries the four levels in order and returns the first short name found; each .or runs its
        // lookup only when the earlier ones found nothing.
        return provinceRepository.findById(id).map(ProvinceAddressDto::getShortName)
                .or(() -> cityRepository.findById(id).map(CityAddressDto::getShortName))
                .or(() -> areaRepository.findById(id).map(AreaAddressDto::getShortName))
                .or(() -> townRepository.findById(id).map(TownAddressDto::getShortName))
                .orElse(null);
    }
}
