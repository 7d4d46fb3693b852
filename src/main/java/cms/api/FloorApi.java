/*
 * Declares the floor service: floor lists filtered by version, display and delete flags, type,
 * orgCode or store, paged floor searches, single-floor reads, save, delete, template lookups and
 * checkFloorNum, which takes an organization DTO.
 */
package cms.api;

import cms.api.dto.FloorContentDto;
import cms.api.dto.FloorDto;
import cms.api.dto.FloorTemplateDto;
import cms.api.dto.OrganizationDto;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 
 * Description: CMS 楼层
 * 
 */
public interface FloorApi {
    /**
     * 根据版本类型查询最新数据 按创建时间排序
     * 
     * @param version
     * @param isShow
     * @param isDelete
     * @return
     */
    List<FloorDto> getList(Integer version, Boolean isShow, Boolean isDelete);

    Map saveFloor(FloorDto floor);

    Page<FloorDto> getFloorListInfo(Pageable page);

    Page<FloorDto> getFloorListInfo(String name,String orgCode, Pageable page);

    /**
     * getFloor returns a raw Map, while getFloorInfo takes the same id String and returns a
     * FloorDto, so callers of this one must cast the values they read.
     */
    Map getFloor(String id);

    FloorDto getFloorInfo(String id);

    Map deleteFloor(String id);

    List<FloorTemplateDto> getFloorTemplateInfoByStore(String storeId);

    FloorTemplateDto getFloorTemplateInfo(String id);

    List<FloorDto> getList();

    List<FloorDto> getListByUserId(String userId);

    List<FloorDto> findFloorList(Integer type, String orgCode, String storeId);

    /**
     * Returns floor contents grouped under String keys, with one list per key.
     */
    Map<String, List<FloorContentDto>> findFloorContent(Integer type, String orgCode, String storeId);

    String toString();

    List<FloorDto> getFloorsByFloorTemplate(FloorTemplateDto floorTemplate, boolean isDelete);

    Map checkFloorNum(OrganizationDto organization);
}
