package cms;

import static org.assertj.core.api.Assertions.assertThat;

import cms.api.FloorApi;
import cms.api.FloorContentApi;
import cms.api.FloorTemplateApi;
import cms.api.dto.FloorContentDto;
import cms.api.dto.FloorDto;
import cms.api.dto.FloorTemplateDto;
import cms.api.dto.OrganizationDto;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

class FloorTest extends ServiceTest {

    @Autowired
    private FloorApi floorApi;

    @Autowired
    private FloorContentApi floorContentApi;

    @Autowired
    private FloorTemplateApi floorTemplateApi;

    private FloorTemplateDto template(OrganizationDto organization, String name) {
        FloorTemplateDto template = new FloorTemplateDto();
        template.setName(name);
        template.setOrganization(organization);
        floorTemplateApi.saveBean(template);
        return template;
    }

    private FloorDto floor(FloorTemplateDto template, String... contentNames) {
        FloorDto floor = new FloorDto();
        floor.setFloorTemplate(template);
        floor.setOrganization(template.getOrganization());
        floor = (FloorDto) floorApi.saveFloor(floor).get("data");
        for (String name : contentNames) {
            FloorContentDto content = new FloorContentDto();
            content.setName(name);
            content.setFloor(floor);
            floorContentApi.saveContent(content);
        }
        return floor;
    }

    @Test
    void theFloorsOfAnOrganizationComeWithTheirContents() {
        FloorTemplateDto template = template(organization("fl-job"), "t");
        FloorDto first = floor(template, "a", "b");
        FloorDto second = floor(template, "c");
        Map<String, List<FloorContentDto>> contents = floorApi.findFloorContent(null, "fl-job", null);
        assertThat(contents.keySet()).containsExactlyInAnyOrder(first.getId(), second.getId());
        assertThat(contents.get(first.getId())).extracting(FloorContentDto::getName).containsExactlyInAnyOrder("a", "b");
    }

    @Test
    void aTemplateIsSavedFoundListedAndDeleted() {
        FloorTemplateDto template = template(organization("fl-tpl"), "home page");
        assertThat(floorTemplateApi.findDataById(template.getId()).getName()).isEqualTo("home page");
        assertThat(floorTemplateApi.getFloorTemplates("home", "fl-tpl", PageRequest.of(0, 10))).hasSize(1);
        floorTemplateApi.deleteDataById(template.getId());
        assertThat(floorTemplateApi.getFloorTemplates("home", "fl-tpl", PageRequest.of(0, 10))).isEmpty();
    }

    @Test
    void floorsAreCountedFilteredAndDeleted() {
        OrganizationDto organization = organization("fl-rules");
        FloorTemplateDto template = template(organization, "t");
        FloorDto kept = floor(template, "red", "blue");
        FloorDto deleted = floor(template);
        assertThat(floorApi.checkFloorNum(organization)).containsEntry("num", 2L);
        assertThat(floorApi.deleteFloor(deleted.getId())).containsEntry("success", true);
        assertThat(floorApi.checkFloorNum(organization)).containsEntry("num", 1L);
        assertThat(floorApi.getFloorsByFloorTemplate(template, false)).extracting(FloorDto::getId).containsExactly(kept.getId());
        assertThat(floorApi.getFloorsByFloorTemplate(template, true)).extracting(FloorDto::getId).containsExactly(deleted.getId());
        assertThat(floorContentApi.getFloorContentByFloorChoice(kept.getId(), "re", PageRequest.of(0, 10)))
                .extracting(FloorContentDto::getName).containsExactly("red");
        assertThat(floorApi.deleteFloor("unknown")).containsEntry("success", false);
    }
}
