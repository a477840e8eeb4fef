package uml.tech.daprservicedashboardcnnriv.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class DashboardControllerTest {

    @Autowired
    MockMvc mockMvc;

    /**
     * 以企业 1 的身份调用看板接口
     */
    ResultActions call(String path, String body) throws Exception {
        return mockMvc.perform(post("/dashboard/" + path).header("rootorgid", "1")
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void overstepEmissionAnswersFixedDataAndIsLogged(CapturedOutput output) throws Exception {
        call("overstepEmission", "").andExpect(jsonPath("$.status").value(200))
                .andExpect(jsonPath("$.data.normalNumber").value(5000))
                .andExpect(jsonPath("$.data.faultNumber").value(100));
        assertThat(output).contains("DashboardController.overstepEmission(Map)");
    }

    @Test
    void outOfRangeIsThisMonthAnswers503() throws Exception {
        call("vehicleCount", "{\"isThisMonth\":\"2\"}").andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.message", containsString("isThisMonth")));
    }

    @Test
    void missingRootOrgIdHeaderAnswers503() throws Exception {
        mockMvc.perform(post("/dashboard/onlineCount")).andExpect(jsonPath("$.status").value(503));
    }
}
