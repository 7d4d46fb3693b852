package cms;

import cms.api.dto.OrganizationDto;
import cms.repository.OrganizationRepository;
import com.weibo.api.motan.config.ProtocolConfig;
import com.weibo.api.motan.config.RefererConfig;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The service started on an in-memory database, exported over Motan on port 18002.
 */
@SpringBootTest(properties = {"spring.datasource.url=jdbc:h2:mem:cms;DB_CLOSE_DELAY=-1", "motan.port=18002"})
public abstract class ServiceTest {

    @Autowired
    private OrganizationRepository organizationRepository;

    /** A stored organization whose code and name are code. */
    protected OrganizationDto organization(String code) {
        OrganizationDto organization = new OrganizationDto();
        organization.setOrgCode(code);
        organization.setOrgName(code);
        return organizationRepository.save(organization);
    }

    /** A caller's reference to api on the started service. */
    protected static <T> T motan(Class<T> api) {
        ProtocolConfig protocol = new ProtocolConfig();
        protocol.setId("motan");
        protocol.setName("motan");
        protocol.setSerialization("hessian2");
        protocol.setRequestTimeout(5000);
        RefererConfig<T> referer = new RefererConfig<>();
        referer.setInterface(api);
        referer.setProtocol(protocol);
        referer.setDirectUrl("localhost:18002");
        return referer.getRef();
    }
}
