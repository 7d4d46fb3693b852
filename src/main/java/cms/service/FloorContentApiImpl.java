/*
 * Stores, pages and soft-deletes the contents of floors, and FloorApiImpl reads them floor by
 * floor through findFlorrContentByFloorId. The three paging lookups all delegate to
 * getFloorContentByFloorChoice, passing null for each filter they don't take.
 */
package cms.service;

import static cms.repository.Specs.*;

import cms.api.FloorContentApi;
import cms.api.dto.FloorContentDto;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.*;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class FloorContentApiImpl implements FloorContentApi {

    private final FloorContentRepository floorContentRepository;

    public Map saveContent(FloorContentDto content) {
        return Results.saved(floorContentRepository.save(content));
    }

    public Page<FloorContentDto> getFloorContentListInfo(Pageable page) {
        return getFloorContentByFloorChoice(null, null, page);
    }

    public Page<FloorContentDto> getFloorContentByFloor(String floorId, Pageable page) {
        return getFloorContentByFloorChoice(floorId, null, page);
    }

    public Page<FloorContentDto> getFloorContentByFloorChoice(String floorId, String name, Pageable page) {
        // Filters by floor id and by a part of the name, e.g. "re" finds "red" but not "blue";
        // rows come newest createDate first unless the page is sorted.
        return floorContentRepository.findAll(alive(eq("floor.id", floorId), contains("name", name)),
                Results.newest(page));
    }

    public Page<FloorContentDto> getFloorContentListInfoChoice(String name, Pageable page) {
        return getFloorContentByFloorChoice(null, name, page);
    }

    public Map deleteContent(String id) {
        // Only sets isDelete and saves; an unknown or null id gives success=false.
        return Results.delete(floorContentRepository, id);
    }

    public FloorContentDto getFloorContent(String id) {
        return floorContentRepository.findById(id).orElse(null);
    }

    public List<FloorContentDto> findFlorrContentByFloorId(String floorId) {
        // The whole list, newest createDate first, from which FloorApiImpl builds its floor maps.
        return floorContentRepository.findAll(alive(eq("floor.id", floorId)), Results.NEWEST);
    }
}
