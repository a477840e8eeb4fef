/*
 * Starts the application on a random port and fetches the root page over real HTTP, expecting a
 * 200 and a body that mentions the vehicleCount dashboard path.
 */
package uml.tech.daprservicedashboardcnnriv.controller;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class IndexControllerTest {

    @Autowired
    TestRestTemplate restTemplate;

    @Test
    void indexShowsDebugPage() {
        // TestRestTemplate resolves the relative path against the random port; this class does not
        // start the stub process.
        ResponseEntity<String> page = restTemplate.getForEntity("/", String.class);
        assertThat(page.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(page.getBody()).contains("/dashboard/vehicleCount");
    }
}
