/*
 * Pages floor templates by name and orgCode, and offers lookup and delete by id plus save.
 */
package cms.api;

import cms.api.dto.FloorTemplateDto;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 
 * Description:  楼层模板接口
 */
public interface FloorTemplateApi {

	/**
	 * Redeclares Object.toString, which puts no extra obligation on implementers.
	 */
	String toString();

	Page<FloorTemplateDto> getFloorTemplates(String name, String orgCode, Pageable page);

	void deleteDataById(String id);

	FloorTemplateDto findDataById(String id);

	void saveBean(FloorTemplateDto floorTemplate);
}
