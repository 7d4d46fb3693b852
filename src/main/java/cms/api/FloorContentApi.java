/*
 * Declares floor content operations: save, delete and lookup by id, paged listing overall or
 * within one floor, each paged form with a ...Choice variant that also takes a name, and an
 * unpaged list by floor id.
 */
package cms.api;

import cms.api.dto.FloorContentDto;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 
 * Description: CMS 楼层内容
 * 
 */
public interface FloorContentApi {

	Map saveContent(FloorContentDto content);

    Page<FloorContentDto> getFloorContentListInfo(Pageable page);

    Page<FloorContentDto> getFloorContentByFloor(String floorId, Pageable page);

    Page<FloorContentDto> getFloorContentByFloorChoice(String floorId, String name, Pageable page);

    Page<FloorContentDto> getFloorContentListInfoChoice(String name, Pageable page);

    Map deleteContent(String id);

    FloorContentDto getFloorContent(String id);
    
    /**
     * 根据楼层id获取楼层内容列表
     * @param floorId 获取楼层id
     * @return
     */
    List<FloorContentDto> findFlorrContentByFloorId(String floorId);
}
